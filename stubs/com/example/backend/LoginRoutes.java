package com.example.backend;

/**
 * Part of the backend stand-in: the paths that the login part of the app calls.
 */
final class LoginRoutes {
    private LoginRoutes() {
    }

    static void add(MockBackend backend) {
    }
}
