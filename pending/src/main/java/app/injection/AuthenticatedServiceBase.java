package app.injection;

import components.AuthenticatedServiceComponent;

import util.Injectable;

/** Component base for the authenticator service. */
public abstract class AuthenticatedServiceBase
    implements AuthenticatedServiceComponent,
        Injectable,
        tv.tou.android.authentication.services.AuthenticatorServiceInjector {}
