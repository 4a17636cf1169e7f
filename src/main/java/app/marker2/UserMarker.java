package app.marker2;

/**
 * 标记注解
 *
 * @see ConfigMarker
 */
public @interface UserMarker {
    // 注解定义，不包含属性字段
}
