package app.marker2;

/**
 * 标记注解
 *
 * @see UserMarker
 */
public @interface ConfigMarker {
    // 注解定义，不包含属性字段
}
