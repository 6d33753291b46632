package cn.lanletec.dynaguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cn.lanletec.dynaguard.core.trace.BizTracker;
import cn.lanletec.dynaguard.domain.context.ValidationContext;
import cn.lanletec.dynaguard.engine.JavaScriptValidator;
import java.util.List;
import java.util.Map;
import javax.script.ScriptException;
import org.junit.Test;

public class JavaScriptValidatorTest {
    private final JavaScriptValidator validator = new JavaScriptValidator();

    @Test
    public void validatesAndTracesOneExecution() throws Exception {
        Object rule = validator.compile("if (n > 9) Trace.static.recordTriggerCondition('n > 9'); n <= 9");
        assertEquals(false, validator.execute(rule, new ValidationContext(Map.of("n", 10))));
        assertEquals(List.of("n > 9"), BizTracker.getTriggerConditions());
        assertEquals(true, validator.execute(rule, new ValidationContext(Map.of("n", 1))));
        assertEquals(List.of(), BizTracker.getTriggerConditions());
    }

    @Test
    public void freshScopeKeptTraceAndSyntaxError() throws Exception {
        Object rule = validator.compile("var s = typeof s; s");
        validator.execute(rule, new ValidationContext(Map.of()));
        assertEquals("undefined", validator.execute(rule, new ValidationContext(Map.of())));
        validator.execute(validator.compile("Trace.static.recordTriggerCondition('t')"), new ValidationContext(Map.of("Trace", 1)));
        assertEquals(List.of("t"), BizTracker.getTriggerConditions());
        assertThrows(ScriptException.class, () -> validator.compile("if ("));
    }
}
