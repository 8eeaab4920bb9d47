/*
 * Extends JPush's JCommonService without adding any behaviour.
 */
package com.module.discount.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {}
