package dataservice;

/**
 * 数据服务（上报模块使用），目前没有成员
 */
public interface DataService {
}
