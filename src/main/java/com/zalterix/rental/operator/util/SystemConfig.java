/*
 * A singleton, created lazily through a holder class, that reads the stored system configuration
 * each time it is asked.
 */
package com.zalterix.rental.operator.util;

import com.zalterix.rental.operator.module.data.bean.SystemBean;
import com.torvato.utils.SpUtils;

/**
 * <p>描述：系统配置</p>
 */
public class SystemConfig {
    /**
     * 单例
     */
    public static SystemConfig getInstance() {
        return Holder.instance;
    }

    /**
     * 单例对象的持有者
     */
    public static class Holder {
        public static SystemConfig instance = new SystemConfig();
    }

    /**
     * 系统配置的对象
     */
    private SystemBean systemBean;

    /**
     * 读取系统的配置
     * @return 系统配置
     */
    public SystemBean getSystemBean() {
        // Each call reads the stored bean again. When nothing is stored, a new empty SystemBean is
        // returned, so callers never get null.
        this.systemBean = SpUtils.getObject("SYSTEM_BEAN", SystemBean.class);
        if(this.systemBean != null){
            return systemBean;
        }
        return new SystemBean();
    }

    private SystemConfig() {
    }
}
