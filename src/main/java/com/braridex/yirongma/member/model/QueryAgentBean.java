/*
 * Read-only pair of agent id and agent name, filled from a reply and exposed only through getters.
 */
package com.braridex.yirongma.member.model;

/**
 * 邀请码(代理商编号)对应的代理商
 */
public class QueryAgentBean {

    private String agentId;
    private String agentName;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }
}
