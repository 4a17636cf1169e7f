/*
 * Declares an empty class whose behavior comes entirely from its superclass.
 */
package app.lambda

class LambdaStub : kotlin.jvm.internal.OooO0OO_2()
