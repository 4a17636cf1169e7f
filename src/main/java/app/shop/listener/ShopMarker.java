package app.shop.listener;

/**
 * 标记接口
 */
public interface ShopMarker {
    // 标记接口，不包含任何方法定义
}
