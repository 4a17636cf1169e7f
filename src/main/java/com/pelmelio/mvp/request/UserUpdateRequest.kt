package com.pelmelio.mvp.request

class UserUpdateRequest
