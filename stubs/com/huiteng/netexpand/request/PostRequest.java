/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): a POST request.
 */
package com.huiteng.netexpand.request;

public class PostRequest extends HttpRequest {

    public PostRequest(String path) {
        super("POST", path);
    }
}
