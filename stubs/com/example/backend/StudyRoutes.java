package com.example.backend;

/**
 * Part of the backend stand-in: the paths that the study part of the app calls.
 */
final class StudyRoutes {
    private StudyRoutes() {
    }

    static void add(MockBackend backend) {
    }
}
