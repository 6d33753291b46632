/*
 * Wraps one run's parameter map and returns the same map it was given, which
 * BaseValidator.buildParam passes straight through.
 */
package cn.lanletec.dynaguard.domain.context;

import java.util.Map;

/**
 * 校验上下文 - 一次校验的参数
 */
public class ValidationContext {
    private final Map<String, Object> params;

    public ValidationContext(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
