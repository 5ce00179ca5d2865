// Stand-in for AgentWeb's web page holder: here only the permission interceptor it carries.
package com.just.agentweb;

public class AgentWeb {
    private final PermissionInterceptor permissionInterceptor;

    public AgentWeb(PermissionInterceptor permissionInterceptor) {
        this.permissionInterceptor = permissionInterceptor;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }
}
