// Stand-in for the Fabric SDK's kit base class.
package io.fabric.sdk.android;

/**
 * This is empty here, while the real Kit declares abstract getVersion and getIdentifier methods.
 */
public abstract class Kit {}
