package cn.lanletec.dynaguard.domain.enums;

/**
 * 规则引擎类型
 */
public enum RuleEngineEnum {
    JAVA_SCRIPT("javascript");

    /** javax.script 中的引擎名称 */
    private final String languageName;

    RuleEngineEnum(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }
}
