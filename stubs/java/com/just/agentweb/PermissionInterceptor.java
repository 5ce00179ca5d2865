// Stand-in for AgentWeb's permission interceptor: may veto an action that needs permissions.
package com.just.agentweb;

public interface PermissionInterceptor {
    /** True stops the action. */
    boolean intercept(String url, String[] permissions, String action);
}
