// Stand-in for the data-binding mapper of the com.fwlst.lib_ali_login module, named by the committed app mappers;
// none of its layouts is used here, so it knows none (the body is the base-adapters one).
package com.fwlst.lib_ali_login;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {}
