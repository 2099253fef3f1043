package com.velnora.lewaimai.deliveryman.function.takeout;

/**
 * The order detail screen the first-generation order lists (TakeOutToTakeFragment,
 * TakeOutHasBeanFragment, TakeOutSuccessFragment, TakeOutFailFragment) open. They start it with
 * the extras TakeOrderDetailActivity2 reads ("order_type", "orderid", "take_orderNo", the last one
 * "" when the order has no take number), so it is that screen under the name they use.
 */
public class TakeOrderDetailActivity extends TakeOrderDetailActivity2 {
}
