/* Stand-in for the AnyThink (Taku) ad SDK (com.anythink): only the members the app calls. */
package com.anythink.core.api;

public class ATAdInfo {
}
