package com.elroro.dstreet.model.response;

/**
 * Item of the CalculationInfo reply. Nothing reads it, so it has no fields.
 */
public class CalculationListResponse {
}
