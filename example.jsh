import cn.lanletec.dynaguard.core.trace.BizTracker;
import cn.lanletec.dynaguard.domain.context.ValidationContext;
import cn.lanletec.dynaguard.engine.JavaScriptValidator;

var js = new JavaScriptValidator();
var rule = js.compile("if (amount > limit) Trace.static.recordTriggerCondition('amount > ' + limit); amount <= limit");
for (int amount : new int[] {500, 1500})
    System.out.println(amount + ": " + js.execute(rule, new ValidationContext(Map.of("amount", amount, "limit", 1000))) + " " + BizTracker.getTriggerConditions());
/exit
