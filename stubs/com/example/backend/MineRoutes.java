package com.example.backend;

/**
 * Part of the backend stand-in: the paths that the mine part of the app calls.
 */
final class MineRoutes {
    private MineRoutes() {
    }

    static void add(MockBackend backend) {
    }
}
