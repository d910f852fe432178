/*
 * Extends JPush's JCommonService unchanged, adding no behaviour of its own.
 */
package com.example.android.lib_common.push;

import cn.jpush.android.service.JCommonService;

public class PushCommonService extends JCommonService {
}
