package app.base;

/**
 * 结果类型的基类（KeyHolder 继承）
 */
public abstract class BaseResult<T> {
}
