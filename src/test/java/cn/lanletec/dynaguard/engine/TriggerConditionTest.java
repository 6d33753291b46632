/*
 * Checks trigger tracing around rule runs: the JavaScript validator's results are joined with
 * BizTracker's list, and an Aviator instance with TraceFunction is checked for the same tracing.
 */
package cn.lanletec.dynaguard.engine;

import static org.junit.Assert.*;

import cn.lanletec.dynaguard.core.trace.BizTracker;
import cn.lanletec.dynaguard.domain.context.ValidationContext;
import cn.lanletec.dynaguard.engine.function.trace.TraceFunction;
import com.googlecode.aviator.AviatorEvaluator;
import java.util.Map;
import javax.script.ScriptException;
import org.junit.Test;

public class TriggerConditionTest {
    private final JavaScriptValidator validator = new JavaScriptValidator();

    private String execute(Object rule, Map<String, Object> params) throws Exception {
        return traced(validator.execute(rule, new ValidationContext(params)));
    }

    private String traced(Object result) {
        // Reads the tracker after the run, so the list reflects the conditions recorded during it.
        return result + " " + BizTracker.getTriggerConditions();
    }

    @Test
    public void javaScriptRuleTracesOneExecution() throws Exception {
        Object rule = validator.compile("if (n > 9) Trace.static.recordTriggerCondition('n > 9'); n <= 9");
        assertEquals("false [n > 9]", execute(rule, Map.of("n", 10, "Trace", 1)));
        // execute clears the tracker first, so the earlier 'n > 9' entry is gone.
        assertEquals("true []", execute(rule, Map.of("n", 1)));
    }

    @Test
    public void freshScopeAndSyntaxError() throws Exception {
        Object rule = validator.compile("var s = typeof s; s");
        execute(rule, Map.of());
        // A second run still sees typeof s as undefined, so no variable survives from the first
        // run's scope.
        assertEquals("undefined []", execute(rule, Map.of()));
        assertThrows(ScriptException.class, () -> validator.compile("if ("));
    }

    @Test
    public void aviatorExpressionTraces() {
        var aviator = AviatorEvaluator.newInstance();
        aviator.addFunction(new TraceFunction());
        String rule = "if (n > 9) { Trace('n > 9'); } return n > 9;";
        // Aviator runs bypass execute, so the tracker is cleared by hand; the n=10 run then shows
        // only its own entry.
        BizTracker.clear();
        assertEquals("false []", traced(aviator.execute(rule, Map.of("n", 1))));
        assertEquals("true [n > 9]", traced(aviator.execute(rule, Map.of("n", 10))));
        aviator.execute("map(tuple('m'), Trace)");
    }
}
