/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): a PUT request.
 */
package com.huiteng.netexpand.request;

public class PutRequest extends HttpRequest {

    public PutRequest(String path) {
        super("PUT", path);
    }
}
