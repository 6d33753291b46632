/*
 * Aviator function that records its one string argument as a trigger condition through BizTracker
 * and returns nil.
 */
package cn.lanletec.dynaguard.engine.function.trace;

import cn.lanletec.dynaguard.core.trace.BizTracker;

import com.googlecode.aviator.runtime.function.AbstractFunction;
import com.googlecode.aviator.runtime.function.FunctionUtils;
import com.googlecode.aviator.runtime.type.AviatorNil;
import com.googlecode.aviator.runtime.type.AviatorObject;

import java.util.Map;

/**
 * 埋点Trace函数, 将参数内容作为触发条件记录到Trace中
 */
public class TraceFunction extends AbstractFunction {
    @Override
    public AviatorObject call(Map<String, Object> env, AviatorObject arg1) {
        // The argument is evaluated against the expression environment, so a variable yields its
        // bound string.
        String condition = FunctionUtils.getStringValue(arg1, env);
        BizTracker.recordTriggerCondition(condition);
        return AviatorNil.NIL;
    }

    @Override
    public String getName() {
        // Expressions call this function by this name, for example Trace('x').
        return "Trace";
    }
}
