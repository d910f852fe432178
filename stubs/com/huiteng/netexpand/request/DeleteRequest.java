/*
 * Stand-in for the maker's network library com.huiteng.netexpand (cannot be had): a DELETE request.
 */
package com.huiteng.netexpand.request;

public class DeleteRequest extends HttpRequest {

    public DeleteRequest(String path) {
        super("DELETE", path);
    }
}
