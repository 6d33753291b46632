/*
 * Runs rule scripts through the javax.script engine named by getLanguage: compile turns source
 * text into a CompiledScript, which validate later evaluates against fresh per-call bindings. The
 * engine and its global bindings are built once and shared by every evaluation.
 */
package cn.lanletec.dynaguard.engine;

import cn.lanletec.dynaguard.core.engine.BaseValidator;
import cn.lanletec.dynaguard.core.trace.BizTracker;
import cn.lanletec.dynaguard.domain.context.ValidationContext;
import cn.lanletec.dynaguard.domain.enums.RuleEngineEnum;

import java.util.Map;

import javax.script.Bindings;
import javax.script.Compilable;
import javax.script.CompiledScript;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.SimpleBindings;

/**
 * 脚本引擎 - JavaScript
 *
 */
public class JavaScriptValidator extends BaseValidator {

    /**
     * 脚本引擎
     */
    private final ScriptEngine scriptEngine;
    /**
     * 全局参数
     */
    private final Bindings globalBindings;

    public JavaScriptValidator() {
        scriptEngine = new ScriptEngineManager().getEngineByName(getLanguage());
        globalBindings = new SimpleBindings();

        // 预定义变量
        this.globalBindings.put("Trace", BizTracker.class);
        // 放入全局参数
        this.scriptEngine.setBindings(globalBindings, ScriptContext.GLOBAL_SCOPE);
    }

    @Override
    public Object compile(String scriptModule) throws Exception {
        // Assumes the engine implements Compilable; the returned CompiledScript is what validate
        // receives as compiledModel.
        return ((Compilable) this.scriptEngine).compile(scriptModule);
    }

    @Override
    protected Object validate(Object compiledModel, ValidationContext context) throws Exception {
        CompiledScript compiledScript = (CompiledScript) compiledModel;
        Map<String, Object> params = this.buildParam(context);

        Bindings bindings = new SimpleBindings();

        params.forEach(bindings::put);
        // Globals are copied after the context parameters, so a parameter named Trace is
        // overwritten by the global entry.
        bindings.putAll(this.globalBindings);

        // The result is whatever value the script's evaluation produces.
        return compiledScript.eval(bindings);
    }

    @Override
    public String getLanguage() {
        return RuleEngineEnum.JAVA_SCRIPT.getLanguageName();
    }
}
