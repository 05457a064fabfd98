/*
 * A read-only holder for a user name and that user's set of role names as they arrive in a
 * response.
 */
package com.evtanor.mobox.business.security.response;

import java.util.Set;

public class RoleResponse {

    private String user;

    private Set<String> roles;

    public String getUser() {
        return user;
    }

    public Set<String> getRoles() {
        return roles;
    }
}
