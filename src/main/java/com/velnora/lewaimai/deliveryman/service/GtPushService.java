/*
 * Empty subclass of the push SDK's PushService; it adds no behaviour.
 */
package com.velnora.lewaimai.deliveryman.service;

public class GtPushService extends com.igexin.sdk.PushService {

}
