// Stand-ins for React Native's JNI-backed WritableNativeMap and WritableNativeArray, which can't
// load on the JVM: plain Java-only collections, ahead of react-android's on the test class path.
package com.facebook.react.bridge

/**
 * Unlike React Native's class, this one is not a ReadableNativeMap.
 */
class WritableNativeMap : JavaOnlyMap()

class WritableNativeArray : JavaOnlyArray()
