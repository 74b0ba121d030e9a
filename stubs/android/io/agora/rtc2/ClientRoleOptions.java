// Stand-in for the Agora RTC SDK (io.agora.rtc2; served, but native-only, so not loadable on the JVM; an engine, not rebuilt): called members only.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
