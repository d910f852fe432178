package com.example.backend;

/**
 * Part of the backend stand-in: the paths that the job part of the app calls.
 */
final class JobRoutes {
    private JobRoutes() {
    }

    static void add(MockBackend backend) {
    }
}
