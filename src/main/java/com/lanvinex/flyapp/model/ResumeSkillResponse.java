package com.lanvinex.flyapp.model;

/**
 * 保存技能接口返回的数据：保存后的技能
 */
public class ResumeSkillResponse {
    private SkillInfo skill; // 保存后的技能

    public SkillInfo getSkill() {
        return skill;
    }

    public void setSkill(SkillInfo skill) {
        this.skill = skill;
    }
}
