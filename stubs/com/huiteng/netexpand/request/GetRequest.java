/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): a GET request.
 */
package com.huiteng.netexpand.request;

public class GetRequest extends HttpRequest {

    public GetRequest(String path) {
        super("GET", path);
    }
}
