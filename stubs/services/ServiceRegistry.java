// Stand-in for the ads SDK's service registry singleton, which hands out its intent launcher.
package services;

import share.IntentLauncher;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final IntentLauncher intentLauncher = new IntentLauncher();
}
