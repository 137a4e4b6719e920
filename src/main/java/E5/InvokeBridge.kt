// Bridge: FunctionN.invoke under its R8 name (c = Function3.invoke) for the erased E5 function types.
package E5

inline fun f_2.c(a: Any?, b: Any?, c: Any?): Any? = invoke(a, b, c)
