package com.fendalor.testahel.parent.data.model;

/**
 * Body of the Resal token request.
 */
public class ResalRequest {


}
