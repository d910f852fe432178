/**
 * Part of the backend stand-in: adds every module's routes. Each module keeps its paths in its
 * own class beside this one.
 */
package com.example.backend;

final class Routes {
    private Routes() {
    }

    static void addAll(MockBackend backend) {
        CommonRoutes.add(backend);
        LoginRoutes.add(backend);
        JobRoutes.add(backend);
        StudyRoutes.add(backend);
        MineRoutes.add(backend);
    }
}
