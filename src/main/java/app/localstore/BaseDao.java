/*
 * Declares the generic data-access contract that the local store's DAOs extend for one entity type
 * T. It holds the shared DatabaseHelper that each subclass uses to open its databases.
 */
package app.localstore;

import java.util.List;

import database.DatabaseHelper;

/**
 * 基类的增删查改操作
 *
 */
public abstract class BaseDao<T> {

    /**
     * 数据库帮助类
     */
    public DatabaseHelper dbHelper;

    public BaseDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * 插入一条数据
     */
    public abstract long insert(T t);

    /**
     * 根据主键id进行查询
     */
    public abstract T findById(long id);

    /**
     * 查询整张表的所有数据
     */
    public abstract List<T> findAll();

    /**
     * 插入多条数据
     */
    public abstract void insertAll(List<T> list);

    /**
     * 插入或替换一条（默认同 insert）
     */
    public long replace(T t) {
        // Unless a subclass overrides it, replace behaves exactly like that subclass's insert and
        // returns the same value.
        return insert(t);
    }

    /**
     * 更新操作
     */
    public abstract long update(T t);

    /**
     * 更新多条
     */
    public abstract void updateAll(List<T> list);

    /**
     * 删除一条
     */
    public abstract long delete(T t);

    /**
     * 移除一条
     */
    public abstract long remove(T t);

}
