package com.elroro.dstreet.model.response;

/**
 * Item of the GetScripName reply. Nothing reads it, so it has no fields.
 */
public class CompanyNameResponse {
}
