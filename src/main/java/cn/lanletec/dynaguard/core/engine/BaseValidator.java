/*
 * Sets the contract for rule validators: a script is compiled once into an engine-specific model,
 * then each call to execute runs that model through the subclass's validate.
 */
package cn.lanletec.dynaguard.core.engine;

import cn.lanletec.dynaguard.core.trace.BizTracker;
import cn.lanletec.dynaguard.domain.context.ValidationContext;

import java.util.Map;

/**
 * 校验器基类: 规则编译一次, 多次执行
 */
public abstract class BaseValidator {

    public abstract Object compile(String scriptModule) throws Exception;

    /**
     * 执行校验, 埋点只留本次的触发条件
     */
    public Object execute(Object compiledModel, ValidationContext context) throws Exception {
        // Resets this thread's trigger list so the conditions read afterward come only from this
        // run.
        BizTracker.clear();
        return validate(compiledModel, context);
    }

    protected abstract Object validate(Object compiledModel, ValidationContext context) throws Exception;

    public abstract String getLanguage();

    protected Map<String, Object> buildParam(ValidationContext context) {
        return context.getParams();
    }
}
