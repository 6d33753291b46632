import cn.lanletec.dynaguard.core.trace.BizTracker;
import cn.lanletec.dynaguard.domain.context.ValidationContext;
import cn.lanletec.dynaguard.engine.JavaScriptValidator;
import cn.lanletec.dynaguard.engine.function.trace.TraceFunction;
import com.googlecode.aviator.AviatorEvaluator;

void show(Object result) { System.out.println(result + " " + BizTracker.getTriggerConditions()); }
var js = new JavaScriptValidator();
var rule = js.compile("if (amount > limit) Trace.static.recordTriggerCondition('amount > limit'); amount <= limit");
var aviator = AviatorEvaluator.newInstance();
aviator.addFunction(new TraceFunction());
for (var amount : List.of(500, 1500)) {
    var params = new HashMap<String, Object>(Map.of("amount", amount, "limit", 1000));
    show(js.execute(rule, new ValidationContext(params)));
    BizTracker.clear();
    show(aviator.execute("if (amount > limit) { Trace('amount > limit'); } return amount > limit;", params));
}
/exit
