/*
 * Keeps an ordered, per-thread list of trigger conditions: scripts append to it, callers read the
 * live list afterward, and clear discards it so the next access starts empty.
 */
package cn.lanletec.dynaguard.core.trace;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务埋点 - 按顺序记录当前线程的触发条件
 */
public class BizTracker {
    private static final ThreadLocal<List<String>> CONDITIONS = ThreadLocal.withInitial(ArrayList::new);

    public static void recordTriggerCondition(String condition) {
        CONDITIONS.get().add(condition);
    }

    public static List<String> getTriggerConditions() {
        return CONDITIONS.get();
    }

    public static void clear() {
        CONDITIONS.remove();
    }
}
