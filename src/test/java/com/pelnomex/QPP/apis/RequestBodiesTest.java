package com.pelnomex.QPP.apis;

import static org.junit.Assert.assertEquals;

import com.pelnomex.QPP.apis.request.fido.BeginBody;
import com.pelnomex.QPP.apis.request.fido.CheckSessionBody;
import com.pelnomex.QPP.apis.request.fido.RenameCredentialBody;

import org.junit.Test;

import json.JsonParser;

/** The JSON names that the server reads from the request bodies. */
public class RequestBodiesTest {

    @Test
    public void fidoBodiesUseTheServerNames() {
        assertEquals("{\"credentialId\":\"c1\",\"nickname\":\"phone\"}",
                JsonParser.gson.toJson(RenameCredentialBody.create("c1", "phone")));
        assertEquals("{\"sessionToken\":\"t\"}", JsonParser.gson.toJson(CheckSessionBody.create("t")));
    }

    @Test
    public void beginBodyPutsPlusBeforeTheAccount() {
        assertEquals("{\"accountId\":\"+886912345678\"}", JsonParser.gson.toJson(BeginBody.create("886912345678")));
    }
}
