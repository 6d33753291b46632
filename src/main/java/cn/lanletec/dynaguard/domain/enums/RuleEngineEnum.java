/*
 * Lists the supported rule engines, each paired with its language name; only JavaScript exists,
 * named "javascript".
 */
package cn.lanletec.dynaguard.domain.enums;

/**
 * 规则引擎类型
 */
public enum RuleEngineEnum {
    JAVA_SCRIPT("javascript");

    private final String languageName;

    RuleEngineEnum(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }
}
