package com.example.backend;

/**
 * Part of the backend stand-in: the paths that the common part of the app calls.
 */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void add(MockBackend backend) {
    }
}
