package com.calberel.smy_homepage.dto;

import com.calberel.smy_basemodule.model.Knowledge;

import java.io.Serializable;

/**
 * A cultural dictionary entry of GET knowledge/{id}: {"knowledge_detail":Knowledge}. Serializable
 * because it is cached in ScenicMMKV under "knowledge" + id.
 */
public class KnowledgeDetailDTO implements Serializable {

    /**
     * Null unless the response fills it.
     */
    private Knowledge knowledge_detail;

    public Knowledge getKnowledge_detail() {
        return knowledge_detail;
    }
}
