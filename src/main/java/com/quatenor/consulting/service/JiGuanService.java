package com.quatenor.consulting.service;

import cn.jpush.android.service.JCommonService;

/**
 * Description:继承极光的服务
 */
public class JiGuanService extends JCommonService {
}
