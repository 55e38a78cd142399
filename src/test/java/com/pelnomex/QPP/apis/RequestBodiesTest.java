package com.pelnomex.QPP.apis;

import static org.junit.Assert.assertEquals;

import com.pelnomex.QPP.apis.request.fido.BeginBody;

import org.junit.Test;

import json.JsonParser;

/** The passkey sign-in body as the server reads it. */
public class RequestBodiesTest {

    @Test
    public void beginBodyPutsPlusBeforeTheAccount() {
        assertEquals("{\"accountId\":\"+886912345678\"}", JsonParser.gson.toJson(BeginBody.create("886912345678")));
    }
}
