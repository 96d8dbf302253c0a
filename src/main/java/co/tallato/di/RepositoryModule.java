package co.tallato.di;

import dagger.Module;

/** Binds each repository interface of co.tallato.domain.repository to its implementation in co.tallato.data. */
@Module
public class RepositoryModule {
}
